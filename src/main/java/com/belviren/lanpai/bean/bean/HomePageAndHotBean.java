/*
 * Serializable wrapper that carries a HomePageBean and a HotGoodsBean together as one object.
 */
package com.belviren.lanpai.bean.bean;

import java.io.Serializable;

public class HomePageAndHotBean implements Serializable{
    public HomePageBean homePageBean;
    public HotGoodsBean hotGoodsBean;
}
