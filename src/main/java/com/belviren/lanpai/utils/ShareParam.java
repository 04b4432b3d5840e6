/*
 * Mutable holder of share title, text, link and a local or remote image.
 */
package com.belviren.lanpai.utils;

public class ShareParam {
	public String imagePath;
	public String imageUrl;
	public String text;
	public String title;
	public String url;
}
