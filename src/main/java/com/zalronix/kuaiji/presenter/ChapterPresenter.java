/*
 * Loads question data through a QuestionApi model and shows it on the view. Both methods share one
 * view and one model and follow the same pattern. Each sends its request with an anonymous
 * ResultCallback and hides progress when a reply or failure arrives. It then routes a "false"
 * result by error code and passes anything else to a view method for that request. Neither method
 * calls showProgress itself.
 */
package com.zalronix.kuaiji.presenter;

import com.zalronix.kuaiji.api2.QuestionApi;
import com.zalronix.kuaiji.contract.QuestionsContract;
import com.zalronix.kuaiji.httpbean.QuestionsItemBean;
import com.zalronix.kuaiji.httpbean.ZhangJieZuJuanBean;
import com.zalronix.kuaiji.network.ResultCallback;

public class ChapterPresenter implements QuestionsContract.Presenter {
    private QuestionsContract.View2 view;

    private QuestionsContract.Model model;

    public ChapterPresenter(QuestionsContract.View2 view) {
        this.view = view;
        model = new QuestionApi();
    }

    /**
     * Requests one question item by an unchanged id, and on success the QuestionsItemBean goes to
     * showQuestionItem.
     */
    @Override
    public void loadQuestionItem(String id) {
        model.requestQuestionItem(id, new ResultCallback() {
            @Override
            public void onSuccessful(Object object) {
                handleResult((QuestionsItemBean) object);
            }

            public void handleResult(QuestionsItemBean questionBean) {
                view.hideProgress();
                if (questionBean != null) {
                    // Code "100" on a "false" result goes to exitLogin and other failure codes go
                    // to showInfo with the server message. A null or non-"false" result field
                    // counts as success.
                    if ("false".equals(questionBean.getResult())) {
                        if ("100".equals(questionBean.getErrCode())) {
                            view.exitLogin(questionBean.getErrMsg());
                        } else {
                            view.showInfo(questionBean.getErrMsg());
                        }
                    } else {
                        view.showQuestionItem(questionBean);
                    }
                } else {
                    view.showInfo("暂无数据");
                }
            }

            @Override
            public void onFailed(String message) {
                view.hideProgress();
                view.showInfo(message);
            }

            @Override
            public Object getTag() {
                return view;
            }
        });
    }

    /**
     * Requests a chapter paper from an id, a title and a count, all strings passed through
     * unchanged. A successful ZhangJieZuJuanBean goes to showChapterPaper.
     */
    @Override
    public void loadChapterPaper(String id, String title, String count) {
        model.requestChapterPaper(id, title, count, new ResultCallback() {
            @Override
            public void onSuccessful(Object object) {
                handleResult((ZhangJieZuJuanBean) object);
            }

            public void handleResult(ZhangJieZuJuanBean paperBean) {
                view.hideProgress();
                if (paperBean != null) {
                    if ("false".equals(paperBean.getResult())) {
                        if ("100".equals(paperBean.getErrCode())) {
                            view.exitLogin(paperBean.getErrMsg());
                        } else {
                            view.showInfo(paperBean.getErrMsg());
                        }
                    } else {
                        view.showChapterPaper(paperBean);
                    }
                } else {
                    // A null reply shows the fixed no-data text through showInfo instead of
                    // calling showChapterPaper with null.
                    view.showInfo("暂无数据");
                }
            }

            @Override
            public void onFailed(String message) {
                view.hideProgress();
                view.showInfo(message);
            }

            @Override
            public Object getTag() {
                return view;
            }
        });
    }

}
