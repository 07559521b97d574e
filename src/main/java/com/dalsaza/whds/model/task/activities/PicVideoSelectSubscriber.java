/*
 * Wraps each emitted path in a new ArticleInfo with a fixed article type, marks it selected, and
 * appends it to the activity's list. Completion and errors are ignored.
 */
package com.dalsaza.whds.model.task.activities;

import com.dalsaza.whds.entity.ArticleInfo;

import rx.Subscriber;

class PicVideoSelectSubscriber extends Subscriber {

    final CommitPicVideoTaskActivity activity;

    PicVideoSelectSubscriber(CommitPicVideoTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(Object item) {
        addArticle((String) item);
    }

    public void addArticle(String item){

        ArticleInfo article = new ArticleInfo();
        article.articleType = "dzsd4029100100080002";
        article.articleContent = item;
        // PicVideoAdapter draws selected items with a delete button.
        article.setSelected(true);

        activity.appendItem(article);

    }

}
