/*
 * Shows a scrollable about screen built with Jetpack Compose. onCreate logs an analytics event and
 * then sets Content as the window's UI. Content draws a top bar with a back arrow above a
 * ConstraintLayout, where a logo, a long description, two link texts and several contact lines are
 * chained top to bottom, each anchored to the element above it. The two links open the
 * /view/baseWebView route through Router, passing a url and a title. The only Compose state kept
 * is the remembered scroll position.
 */
package com.torleren.ui.webview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.torleren.base.activity.BaseActivity
import com.torleren.component_list.R
import com.torleren.retrofitUtil.UrlConstants
import analytics.Analytics
import router.Router

class AboutActivity : BaseActivity() {

    companion object {
        /**
         * Takes a nullable Context to match the Intent constructor. The caller starts the returned
         * intent itself, and no extras are added.
         */
        fun createIntent(context: Context?): Intent {
            return Intent(context, AboutActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The event is logged before setContent, so it fires on every onCreate, including
        // re-creation after a configuration change.
        Analytics.onEvent("EnterAbout_fromSetting")
        setContent {
            Content()
        }
    }

    /**
     * Fixed body text shown under the logo. Each \n becomes a line break in the Text, and the
     * piece that is only "\n" adds a blank line before the last paragraph.
     */
    private val description =
        "「一刻talks」是类TED国内领先媒体，全球智客新知分享平台。\n" +
                "目前「一刻talks」已网络了10万+讲者智库，聚焦于深刻影响人类未来变化的科技智能、生物基因、商业变革、金融创新、未来教育、艺术设计6大领域，力求共同推动心智未来，为传媒业重要的内容提供商及媒体平台，开创了中国演讲分享类媒体的先河。\n" +
                "从第一位讲者雷军开始，「一刻talks」目前已经邀请了目前已经邀请了包括吴军、张朝阳，白岩松，李一诺、杨澜，赖声川、张继科、俞敏洪、周鸿祎、米雯娟、王长田、施崇棠、罗斯高、马克·卡斯科斯基、特伦斯、蔡澜等涵盖了斯坦福及哈佛、北大、苹果公司等知名顶级院校及顶级公司的知名学者与影响力名人分享新知。\n" +
                "「一刻talks」也正在网络全球在科技智能、生物基因、商业变革、金融创新、未来教育等领域的近万名科学家、专家学者、创新领袖，共同推动智慧社会建设，更为杰出的企业与组织提供深度智库知识服务。\n" +
                "\n" +
                "每一个都会有新的想法产生，让人从这些新想法中触碰到未来世界的轮廓，这一刻，我们正和你分享世界！"

    @Composable
    private fun Content() {
        Column {
            // The back arrow calls finish() directly, so it closes this activity without setting a
            // result.
            TopAppBar(
                title = { Text(getString(R.string.title_activity_about)) },
                navigationIcon = {
                    IconButton(onClick = { finish() }) {
                        Icon(Icons.Filled.ArrowBack, contentDescription = null)
                    }
                },
                backgroundColor = Color.White,
            )

            // verticalScroll comes before fillMaxSize, so the layout is measured with unbounded
            // height and can grow taller than the screen. The viewport then scrolls over it.
            ConstraintLayout(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .fillMaxSize()
            ) {

                // Each destructured reference is bound to exactly one child through constrainAs,
                // and the children link to each other by these names.
                val (logo, content, eula, privacy, company, wechat, email, callNum, address) = createRefs()
                // Clicking the logo runs a DoubleTapExitListener built with this activity.
                Image(bitmap = ImageBitmap.imageResource(R.mipmap.about_yiketalks),
                    contentDescription = null,
                    modifier = Modifier.constrainAs(logo) {
                        top.linkTo(parent.top, margin = 30.dp)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        // Linking start and end to the parent centers the logo, and percent(0.5f)
                        // makes it half the layout's width.
                        width = Dimension.percent(0.5f)
                        height = Dimension.wrapContent
                    }
                        .clickable(onClick = DoubleTapExitListener(this@AboutActivity))
                )
                Text(
                    text = description,
                    modifier = Modifier.constrainAs(content) {
                        end.linkTo(parent.end)
                        start.linkTo(parent.start)
                        top.linkTo(logo.bottom, margin = 18.dp)
                        // With both sides linked to the parent, an 80 percent width centers the
                        // text and leaves 10 percent on each side. Most rows below align to this
                        // element's start, so they share its left edge.
                        width = Dimension.percent(0.8f)
                    },
                    color = Color(0xFF8F8F8F),
                    fontSize = 14.sp,
                )
                Text(
                    text = "《用户服务协议》",
                    modifier = Modifier
                        .constrainAs(eula) {
                            // The 50.dp gap under the description sets the link row apart from the
                            // body text.
                            top.linkTo(content.bottom, margin = 50.dp)
                            start.linkTo(content.start)
                        }.clickable {
                            // getString runs when the link is clicked, so the title passed to the
                            // route follows the locale current at that moment.
                            Router.getInstance().build("/view/baseWebView")
                                .withString("url", "http://www.media.example/fuwutiaokuan.html?disableShare=1")
                                .withString("title", getString(R.string.regLogin_EULA))
                                .navigation()
                        },
                    color = Color(0xFFBE8DFF),
                )
                Text(
                    text = "《隐私政策》",
                    modifier = Modifier
                        .constrainAs(privacy) {
                            // Aligning baselines keeps both links on one text line even if their
                            // heights differ. Starting 8.dp after the first link places this one
                            // to its right.
                            baseline.linkTo(eula.baseline)
                            start.linkTo(eula.end, margin = 8.dp)
                        }.clickable {
                            // Same route as the agreement link. Only the url constant and the
                            // title resource differ.
                            Router.getInstance().build("/view/baseWebView")
                                .withString("url", UrlConstants.POLICY_URL)
                                .withString("title", getString(R.string.regLogin_policy))
                                .navigation()
                        },
                    color = Color(0xFFBE8DFF),
                )
                Text(
                    text = "示例科技集团",
                    modifier = Modifier.constrainAs(company) {
                        start.linkTo(content.start)
                        top.linkTo(eula.bottom, margin = 10.dp)
                    },
                    color = Color(0xFF0C0C0C),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                )
                // The wechat reference holds the phone line row. Its name only links the
                // constraints and does not affect what is shown.
                Text(
                    text = "手 机 专 线： 12345678900",
                    modifier = Modifier.constrainAs(wechat) {
                        start.linkTo(content.start)
                        top.linkTo(company.bottom, margin = 16.dp)
                    },
                    color = Color(0xFF454545),
                    fontSize = 14.sp,
                )
                Text(
                    text = "合 作 邮 箱： hezuo@mail.example",
                    modifier = Modifier.constrainAs(email) {
                        start.linkTo(content.start)
                        top.linkTo(wechat.bottom, margin = 9.dp)
                    },
                    color = Color(0xFF454545),
                    fontSize = 14.sp,
                )
                Text(
                    text = "客 服 电 话：  010 - 12345678",
                    modifier = Modifier.constrainAs(callNum) {
                        start.linkTo(content.start)
                        top.linkTo(email.bottom, margin = 9.dp)
                    },
                    color = Color(0xFF454545),
                    fontSize = 14.sp,
                )
                Text(
                    text = "地址：示例市示例区示例路1号（邮编：000000）",
                    modifier = Modifier.constrainAs(address) {
                        // This is the only child linked to parent.bottom, and its 50.dp margin
                        // sets the space at the end of the scrollable area. The chain from the
                        // logo down to this row fixes the total height.
                        bottom.linkTo(parent.bottom, margin = 50.dp)
                        end.linkTo(content.end)
                        start.linkTo(content.start)
                        top.linkTo(callNum.bottom, margin = 9.dp)
                        // preferredWrapContent lets the address take its natural width but shrink
                        // to the span between content.start and content.end when the text is
                        // longer than that span, so it wraps instead of overflowing.
                        width = Dimension.preferredWrapContent
                    },
                    color = Color(0xFF454545),
                    fontSize = 14.sp,
                )
            }
        }

    }
}
