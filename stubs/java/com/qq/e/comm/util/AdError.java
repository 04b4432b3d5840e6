// Plain stand-in for GDT ads' AdError (com.qq.e.comm.util, not served; ad service not rebuilt): handed on with onNoAD.
package com.qq.e.comm.util;

public class AdError {
}
