/*
 * Runnable posted by GuideHelper. It picks a fixed layout of arrow image, centered hint text and
 * acknowledge button according to the helper's key, then shows the builder. Keys that are not
 * listed fall through, and nothing is shown.
 */
package com.dalsaza.whds.model.guide;

import com.dalsaza.whds.R;
import com.dalsaza.whds.common.utils.DensityUtils;

class GuideStepRunner implements Runnable {
    final GuideHelper helper;

    GuideStepRunner(GuideHelper target) {
        helper = target;
    }

    @Override
    public void run() {
        // No targets are added here, so show() needs targets already added through
        // GuideHelper.addTarget on laid-out views; otherwise setTargets throws inside this posted
        // runnable.
        switch (helper.guideKey) {
            case "guide_arrow_zhuanshou":
                // Worked example: if dipToPx keeps the sign, -60 anchors the arrow 60dp above the
                // bottom, the text sits 140dp above the bottom, and the button sits 40dp from the
                // right and 80dp from the bottom. The positive 100 places the arrow 100dp from the
                // left.
                helper.builder.addImage(R.drawable.arrow_down, DensityUtils.dipToPx(helper.activity, 100), DensityUtils.dipToPx(helper.activity, -60))
                        .addTextAtTop("请点击下方的立即转售按钮开始任务吧", DensityUtils.dipToPx(helper.activity, -140))
                        .addButton("知道了", DensityUtils.dipToPx(helper.activity, -40), DensityUtils.dipToPx(helper.activity, -80))
                        .show();
                break;
            case "guide_arrow_product_content_post":
                helper.builder.addImage(R.drawable.arrow_down, DensityUtils.dipToPx(helper.activity, 100), DensityUtils.dipToPx(helper.activity, 90))
                        .addTextAtTop("请选择一篇您喜欢的文章并分享到您的社交\n平台", DensityUtils.dipToPx(helper.activity, 50))
                        .addButton("知道了", DensityUtils.dipToPx(helper.activity, -40), DensityUtils.dipToPx(helper.activity, 120))
                        .show();
                break;
            case "guide_arrow_geek_sina":
                helper.builder.addImage(R.drawable.arrow_down, DensityUtils.dipToPx(helper.activity, 100), DensityUtils.dipToPx(helper.activity, 260))
                        .addTextAtTop("关联微博账号，通过审核后成为AMBer达人\n即可接受各类任务", DensityUtils.dipToPx(helper.activity, 210))
                        .addButton("知道了", DensityUtils.dipToPx(helper.activity, -40), DensityUtils.dipToPx(helper.activity, 280))
                        .show();
                break;

            case "guide_post_share":
                helper.builder.addImage(R.drawable.right_xia, DensityUtils.dipToPx(helper.activity, -140), DensityUtils.dipToPx(helper.activity, -60))
                        .addTextAtTop("请点击分享按钮，将该文章分享到您的社交\n平台", DensityUtils.dipToPx(helper.activity, -150))
                        .addButton("知道了", DensityUtils.dipToPx(helper.activity, 80), DensityUtils.dipToPx(helper.activity, -80))
                        .show();
                break;

        }
    }
}
