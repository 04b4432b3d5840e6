package com.belviren.lanpai.utils;

/**
 * Holder for the device's advertising id helper (MSA OAID). BaseApplication only declares a field
 * of this type and never creates one, so the class has no members.
 */
public class MiitHelper {
}
