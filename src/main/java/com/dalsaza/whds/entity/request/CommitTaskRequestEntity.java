/*
 * Request that submits a task: taskCode, title, master graph, validity and a list of article
 * parts.
 */
package com.dalsaza.whds.entity.request;

import com.dalsaza.whds.entity.ArticleInfo;

import java.util.ArrayList;
import java.util.List;

public class CommitTaskRequestEntity extends BaseRequest {

	public String taskCode;
	public String contentTitle;
	public String contentMasterGraph;
	public String contentValidity;
	/**
	 * The list starts empty, so callers can add ArticleInfo entries directly.
	 */
	public List<ArticleInfo> artArticleInfo = new ArrayList<ArticleInfo>();

}
