/*
 * Opens the recommended-experts screen against the stub server and checks its three-column grid,
 * its paging, its refresh, the tap that opens a profile, and the empty case. open() starts the
 * activity and keeps the grid in a field. server.state must be edited before open() is called for
 * the first load to see the change.
 */
package com.dalsaza.whds.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalsaza.whds.AppTestCase;
import com.dalsaza.whds.R;
import com.dalsaza.whds.entity.ArtUserInfo;
import com.dalsaza.whds.model.account.PersonalInfoActivity;
import com.dalsaza.whds.model.discover.activities.RecommendExpertActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

/** Job 5: RecommendExpertActivity, a 3-column grid of the experts. */
public class ExpertTest extends AppTestCase {

    /**
     * Set by open(); it is null before open() runs.
     */
    private RecyclerView grid;

    private RecommendExpertActivity open() {
        RecommendExpertActivity activity = start(RecommendExpertActivity.class, new Intent());
        grid = (RecyclerView) activity.findViewById(R.id.rl_discover_recommend_expert);
        return activity;
    }

    @Test
    public void gridOfExpertsPagesRefreshesAndOpensAProfile() {
        JsonArray users = server.state.list("users");
        for (int i = 0; i < 10; i++) {
            // deepCopy is needed because each clone gets its own userCode and name; adding one
            // shared object ten times would leave all ten with the last values. Ten clones plus
            // the three stored users make 13 experts: one page of 10 and a second page of 3.
            JsonObject u = users.get(2).getAsJsonObject().deepCopy();
            u.addProperty("userCode", "U20" + i);
            u.addProperty("userName", "达人" + i);
            users.add(u);
        }
        RecommendExpertActivity activity = open();
        scrollToEnd(grid);                                         // pages of 10: 13 experts in all
        assertEquals(13, grid.getAdapter().getItemCount());
        assertEquals("达人9", text(row(grid, 12), R.id.tv_expert_name));
        View first = row(grid, 0);
        // Equal tops for rows 0 and 2, and a lower top for row 3, prove columns of three.
        assertEquals(first.getTop(), row(grid, 2).getTop());        // three to a row
        assertTrue(row(grid, 3).getTop() > first.getTop());
        assertEquals("小林", text(first, R.id.tv_expert_name));

        // Dropping the first stored user leaves 12. After the refresh reloads page 0 and the
        // scroll fetches the rest, row 0 is the former second user, whose code the profile intent
        // must carry.
        users.remove(0);
        activity.onRefresh();                                      // what the pull calls: page 0 again
        scrollToEnd(grid);
        assertEquals(12, grid.getAdapter().getItemCount());
        row(grid, 0).findViewById(R.id.av_expert_avator).performClick();
        Intent profile = nextIntent(activity, PersonalInfoActivity.class);
        assertEquals("U1003", ((ArtUserInfo) profile.getSerializableExtra("userinfo")).getUserCode());
    }

    @Test
    public void noExpertsShowsNoData() {
        // JsonObject.add replaces the stored list with an empty one, so the first page comes back
        // empty and the no-data text shows.
        server.state.data.add("users", new JsonArray());
        RecommendExpertActivity activity = open();
        assertTrue(activity.findViewById(R.id.tv_commonexception_text).isShown());
        assertEquals("暂无数据~", text(activity, R.id.tv_commonexception_text));
    }
}
