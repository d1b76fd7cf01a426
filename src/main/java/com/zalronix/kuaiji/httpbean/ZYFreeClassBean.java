/*
 * Course-package reply whose Data is a single DataBean, not a list; the packages sit one level
 * down in API_KeChengAllList.
 */
package com.zalronix.kuaiji.httpbean;

import java.util.List;

/**
 * Course packages of the course pages.
 */
public class ZYFreeClassBean extends ZYBaseHttpBean {

    private DataBean Data;

    @Override
    public DataBean getData() {
        return Data;
    }

    public static class DataBean {

        private List<APIKeChengAllListBean> API_KeChengAllList;

        public List<APIKeChengAllListBean> getAPI_KeChengAllList() {
            return API_KeChengAllList;
        }
    }
}
