/*
 * Has no fields, so Gson builds an instance from a JSON object and skips all of its keys.
 */
package com.belviren.lanpai.bean.bean;

public class CustomerServiceBean {
}
