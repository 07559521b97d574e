/*
 * Paged response of tasks the user takes part in; both fields start non-null, so readers need no
 * null checks.
 */
package com.dalsaza.whds.entity.response;

import com.dalsaza.whds.entity.ArtTask;
import com.dalsaza.whds.entity.PageResults;

import java.util.ArrayList;
import java.util.List;

/**
 * 我参与的任务对象
 */
public class ArtParticipationTaskResult extends BaseResponse {
    public List<ArtTask> artTasks = new ArrayList<ArtTask>();
    public PageResults pageResults = new PageResults();
}
