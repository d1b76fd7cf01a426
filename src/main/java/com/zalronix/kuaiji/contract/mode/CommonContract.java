/*
 * Declares roles for chapter data and knowledge-point lists; both model loads take a page path,
 * and the view receives a FragmentData item or a ZYCommonBean together with a book id.
 */
package com.zalronix.kuaiji.contract.mode;

import com.zalronix.kuaiji.fragment.FragmentData;
import com.zalronix.kuaiji.network.BaseView;
import com.zalronix.kuaiji.network.ResultCallback;
import com.zalronix.kuaiji.httpbean.ZYCommonBean;

public class CommonContract {
    public interface View2 extends BaseView {

        /**
         * 章节数
         */
        void showFragmentData(FragmentData.FragmentDataItem fragmentDataItem);

        /**
         * 知识点列表
         */
        void showCommon(ZYCommonBean zyCommonBean, String bookId);

    }

    public interface Model {
        /**
         * Marking the callback parameter final in an interface places no requirement on
         * implementations.
         */
        void loadFragmentData(String pagePath, final ResultCallback<FragmentData> resultCallback);

        void loadCommon(String pagePath, ResultCallback<ZYCommonBean> resultCallback);
    }

    public interface Presenter {

        void requestFragmentData(String pagePath);

        /**
         * Takes a book id, the same extra value that showCommon receives next to the bean.
         */
        void requestCommon(String bookId);
    }
}
