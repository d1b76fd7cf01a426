/*
 * Holds status and error strings and a list of items, each pairing a Num string with a Url string.
 * The outer fields have getters only, and getResultData returns the list as stored, possibly null.
 * Items, unlike the outer object, can also be built through their setters.
 */
package com.zalronix.kuaiji.tiku.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 题库考试图片的实体类
 */

public class ZYTiKuKaoShiImgBeen implements Serializable {

    private String Result;
    private String errMsg;
    private String errCode;
    private List<ZYTiKuKaoShiImgItemBeen> ResultData;

    public String getResult() {
        return Result;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public String getErrCode() {
        return errCode;
    }

    public List<ZYTiKuKaoShiImgItemBeen> getResultData() {
        return ResultData;
    }


    public static class ZYTiKuKaoShiImgItemBeen implements Serializable {

        private String Num;
        private String Url;

        @Override
        public String toString() {
            // Prints Url under the label ImageUrl and quotes both values. For example, Num "1" and
            // Url "a.png" give {Num:'1', ImageUrl:'a.png'}, and a null value prints as 'null'.
            return "{" +
                    "Num:'" + Num +'\'' +
                    ", ImageUrl:'" + Url +'\'' +
                    '}';
        }

        public void setNum(String num) {
            Num = num;
        }

        public void setUrl(String url) {
            Url = url;
        }

        public String getNum() {
            return Num;
        }

        public String getUrl() {
            return Url;
        }
    }
}
