package com.belviren.lanpai.bean.bean;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OriginalCheck {

    @SerializedName("resize")
    public List<Integer> resize;

    /**
     * The face image's size as width and height, from resize[0] and resize[1]. If either is zero
     * or negative, both fall back to 1280x1280.
     */
    public int[] faceImageSize() {
        int width = resize.get(0);
        int height = resize.get(1);
        return width > 0 && height > 0 ? new int[]{width, height} : new int[]{1280, 1280};
    }

    @SerializedName("face_check")
    public List<String> faceCheck;

    /**
     * Kept as a raw JsonObject, so its contents are not bound to any class.
     */
    @SerializedName("facepp_result")
    public JsonObject faceppResult;

    /**
     * The field is named imgCheck but reads the "env_check" key.
     */
    @SerializedName("env_check")
    public List<String> imgCheck;

    /**
     * A null or empty list prints as "[ ]". Otherwise each element gets ", " appended, then the
     * trailing ", " is dropped.
     */
    private static <T> String joinList(List<T> list) {
        if (list == null || list.isEmpty()) {
            return "[ ]";
        }
        StringBuilder builder = new StringBuilder();
        for (T ele : list) {
            builder.append(ele).append(", ");
        }
        return builder.delete(builder.length() - 2, builder.length()).toString();
    }

    @Override
    public String toString() {
        return "OriginalCheck{" +
                "resize=" + joinList(resize) +
                ", faceCheck=" + joinList(faceCheck) +
                ", faceppResult=" + faceppResult +
                ", imgCheck=" + joinList(imgCheck) +
                '}';
    }
}
