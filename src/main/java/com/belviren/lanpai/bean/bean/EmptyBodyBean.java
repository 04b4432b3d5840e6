/*
 * Body type for replies whose body is an empty object, as in the sample below.
 */
package com.belviren.lanpai.bean.bean;

import java.io.Serializable;

public class EmptyBodyBean implements Serializable {
//                    "ret": 0,
//                "msg": "",
//                "body": {}
}
