/*
 * Checks the geek certification screen for a visitor and for a geek. It covers the Sina sign-in
 * error toast, the label dialog capped at six choices and saved to the server, and the invitation
 * code that turns a visitor into a geek. It also checks the label grid with its add cell, and that
 * an activity result arriving without a pending sign-in leaves the screen alone.
 */
package com.dalsaza.whds.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.dalsaza.whds.AppApplication;
import com.dalsaza.whds.AppTestCase;
import com.dalsaza.whds.R;
import com.dalsaza.whds.common.utils.UserStatus;
import com.dalsaza.whds.model.account.GeekActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubserver.State;

/** Job 8: geek certification. */
public class GeekTest extends AppTestCase {

    @Test
    public void visitorChoosesAtMostSixLabelsEntersAnInvitationCodeAndSinaSignInFails() {
        // U1002 is seeded as a visitor, so the default label hint and the invitation prompt show.
        login("U1002");
        GeekActivity geek = start(GeekActivity.class, null);
        assertEquals(View.VISIBLE, geek.findViewById(R.id.ll_geek_domianlabledefaultlay).getVisibility());
        assertEquals("已有邀请码？", text(geek, R.id.tv_activitygeek_checknvitationcode));

        click(geek, R.id.rl_geek_sinaplatemsglay);
        // The sign-in fails here, and the screen reports it with a toast.
        assertEquals("授权错误", latestToast());

        click(geek, R.id.tv_geek_lableadd);
        Dialog labels = ShadowDialog.getLatestDialog();
        RecyclerView list = labels.findViewById(R.id.rv_dialoglable_lablelist);
        // Seven labels are offered, so tapping them all tries one more than the limit.
        assertEquals(7, list.getAdapter().getItemCount());
        for (int i = 0; i < 7; i++) {
            row(list, i).performClick();
        }
        assertEquals("您最多只能选择6个领域哦", latestToast());
        // The seventh tap was refused, so the count stays at six.
        assertEquals("已选择6个领域(最多6个)", text(labels, R.id.tv_dialoglable_selectedcount));
        click(labels.findViewById(R.id.tv_dialoglable_commit));
        // The server stores the first six label codes in the order they were tapped.
        assertEquals("[\"F01\",\"F02\",\"F03\",\"F04\",\"F05\",\"F06\"]", user("U1002").get("domainLabel").toString());
        GridView grid = geek.findViewById(R.id.gv_geek_labs);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(6, grid.getAdapter().getCount()); // six labels fill the grid, the add cell falls off

        geek.findViewById(R.id.tv_activitygeek_checknvitationcode).performClick();
        Dialog invite = ShadowDialog.getLatestDialog();
        ((EditText) invite.findViewById(R.id.et_code)).setText("AMB888");
        click(invite.findViewById(R.id.tv_submit));
        assertEquals("加入经纪公司", text(geek, R.id.tv_activitygeek_checknvitationcode));
        assertTrue(UserStatus.isGeek(AppApplication.context));
        assertEquals("dzsd4029100100020002", State.str(user("U1002"), "userType"));
    }

    @Test
    public void geeksLabelsShowWithTheAddCellAndTheEditorOpensWithThemChecked() {
        login("U1001");
        GeekActivity geek = start(GeekActivity.class, null);
        GridView grid = geek.findViewById(R.id.gv_geek_labs);
        // U1001 has two labels plus the add cell, which is at index 2.
        assertEquals(3, grid.getAdapter().getCount());
        // Tapping the add cell opens the label editor with the user's two labels already checked.
        grid.performItemClick(grid.getChildAt(2), 2, 0);
        settle();
        assertEquals("已选择2个领域(最多6个)", text(ShadowDialog.getLatestDialog(), R.id.tv_dialoglable_selectedcount));
    }

    @Test
    public void aResultReachingAScreenThatStartedNoSignInIsIgnored() {
        login("U1002");
        GeekActivity geek = start(GeekActivity.class, null);
        // as after the screen was recreated while the sign-in page was on top
        shadowOf(geek).callOnActivityResult(1, Activity.RESULT_CANCELED, null);
        assertFalse(geek.isFinishing());
    }
}
