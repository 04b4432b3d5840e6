/*
 * Plain pair of a label string and a value string, bound by the fields' own names.
 */
package com.belviren.lanpai.bean.bean;

public class FeeDetailItem {
    public String value;
    public String label;
}
