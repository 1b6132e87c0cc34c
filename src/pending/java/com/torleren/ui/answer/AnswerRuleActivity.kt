/*
 * Builds the answer-activity rule page in code with Anko instead of an XML layout. A toolbar sits
 * above a scroll view, and the scroll view holds one vertical column: a banner image, a withdrawal
 * FAQ built from question/answer pairs, a feedback note, and numbered legal terms, one per text
 * view. Only after the column is filled does a pass over its direct children give every text view
 * the same side margins, so that pass must stay after all children are added.
 */
package com.torleren.ui.answer

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.torleren.base.activity.BaseActivity
import com.torleren.component_answer.R
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageView
import org.jetbrains.anko.include
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.scrollView
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

class AnswerRuleActivity  : BaseActivity() {
    // Question / answer pairs: even index is the question, the next one its answer
    private val withdrawalFaqs = arrayOf(
        "1.提现入口在哪？",
        "登录后，在「千金一刻」活动页面，可查看个人在活动期间所有奖金收入，点击“我的奖金”即可提现。",
        "2.我为什么提不了现？",
        "个人奖金满 10 元（含 10元），即可全部提现到支付宝。",
        "3.提现多久到账？",
        "提现申请发起后，用户的奖金将在 2 个工作日内到账，双休日、法定节假日顺延处理（如遇提现高峰期，提现到账时间可能会延期）。",
    )
    /**
     * Each entry becomes its own text view in array order; the numbers are part of the strings and
     * are not generated.
     */
    private val activityLegalTerms = arrayOf(
        "1.用户参与「千金一刻」活动前请详细阅读活动规则及相关条款。凡参与本次活动，则视为该用户已阅读、理解并同意活动规则及全部法律声明条款。",
        "2.活动由示例应用举办，参与活动需在示例应用 APP内。",
        "3.本活动奖金获取和发放条件，由活动举办方根据需要在法律许可范围内设定。",
        "4.禁止用户以任何不正当手段或舞弊行为参与本活动，一经发现，活动举办方有权取消该用户的活动参与及获奖资格，有权收回用户已取得的答题奖金、追讨已提现的奖金金额，并保留追究该用户法律责任的权利。不正当手段或舞弊行为包括但不限以下：通过非官方客户端入口参与；篡改设备数据，伪造成用户参与；扰乱平台秩序、使用模拟器、插件、外挂或通过第三方工具、第三方平台等下载、注册、获取答案、答题、获取复活卡或对本活动进行干扰、破坏、修改或施加其他影响及活动举办方认为的其他不当手段或舞弊行为。",
        "5.如遇不可抗力因素、相关政策、活动调整等原因导致本次活动调整、暂停举办或无法进行的，举办方有权随时决定修改、暂停、取消或终止本活动，无需为此承担任何法律责任。",
        "6.因第三方通过各种不当手段攻击或篡改系统等或活动举办方系统故障致使答题结果或者系统数据发生错误，活动举办方不负任何法律责任。",
        "7.活动期间，因用户操作不当或用户所在地区网络故障、支付平台网络故障、电信运营商故障等非活动举办方所能控制的原因导致的用户无法参与活动、或参与失败，活动举办方无需为此承担任何法律责任。",
        "8.请用户务必在官方指定活动页面参与本次活动。任何人或第三方冒用活动举办方的名义从事类似活动或恶意通知用户获奖，造成用户损失的，活动举办方无需为此承担任何法律责任。",
        "9.用户同意“千金一刻”有权将您的个人信息包括但不限于姓名（昵称、账户名）、头像（包括不限于肖像）、所获奖金数额、获奖排名等在“千金一刻”活动页面上予以公示，您同意并知晓“一刻千金”的上述行为，理解并自愿承担“一刻千金”全部或部分公示获奖用户上述信息的行为造成或可能造成的影响。",
        "10. “千金一刻”题目涵盖面极广，囊括了天文、地理、历史、体育、科技、娱乐、影视等方面，举办方将在尽可能范围内确保题目及答案的准确性和客观性，并在法律允许的范围内，对相关题目及答案保留最终解释权。",
        "11.活动举办方可根据活动举办的实际情况，在法律允许的范围内，对本活动规则进行变动或调整，相关变动或调整将公布在活动规则页面上，并于公布时即时生效，该用户继续参与该活动则视为对上述变动或者调整的活动规则予以同意。如果该用户拒绝上述活动规则的变更或者调整，则可以选择放弃参与变更后的该活动。",
        "12.示例企业对本次活动在法律允许的范围内拥有最终解释权。"
    )


    /**
     * No setContentView call appears, because the outer verticalLayout is built in the activity
     * scope and Anko makes it the content view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        verticalLayout {
            // The toolbar is included outside the scroll view, so it stays fixed while the rules
            // scroll.
            include<View>(R.layout.unite_toolbar)
            scrollView {
                // The column is kept in a variable so the margin pass below can walk its children
                // after the builder block returns.
                val content = linearLayout {

                    orientation = LinearLayout.VERTICAL
                    // With match-parent width and wrap-content height, adjustViewBounds lets the
                    // image height follow its aspect ratio.
                    imageView(R.mipmap.answer_rule) {
                        adjustViewBounds = true
                    }.lparams(matchParent, wrapContent)

                    textView {
                        text = "提现问题"
                        textSize = 17f
                        // The colour literal is larger than Int.MAX_VALUE and so is a Long, and
                        // toInt() turns it into the ARGB int with full alpha.
                        textColor = 0xff333333.toInt()
                    }.lparams {
                        topMargin = dip(48)
                        gravity = Gravity.CENTER_HORIZONTAL
                    }
                    // Stepping by 2 keeps index even and reads index + 1 as the answer. With the
                    // six entries, index runs 0, 2, 4 and reads 1, 3, 5, so the array must hold an
                    // even count or the last read goes past its end.
                    for (index in withdrawalFaqs.indices step 2) {
                        textView {
                            text = withdrawalFaqs[index]
                            textSize = 13f
                            textColor = 0xffa6a6a6.toInt()

                        }.lparams {
                            // The 24dp gap separates one pair from the next, while the 4dp gap on
                            // the answer keeps it close to its question.
                            topMargin = dip(24)
                        }
                        textView {
                            text = withdrawalFaqs[index + 1]
                            textSize = 13f
                            textColor = 0xffa6a6a6.toInt()

                        }.lparams {
                            topMargin = dip(4)
                        }
                    }
                    textView {
                        text = "更多反馈"
                        textSize = 17f
                        textColor = 0xff333333.toInt()
                    }.lparams {
                        topMargin = dip(40)
                        gravity = Gravity.CENTER_HORIZONTAL
                    }
                    textView {
                        text = "如有关于「千金一刻」活动的问题通过 APP内反馈页面进行反馈。或咨询客服010-00000000（服务时间09:00~18:00）"
                        textSize = 13f
                        textColor = 0xffa6a6a6.toInt()

                    }.lparams {
                        topMargin = dip(24)
                    }
                    textView {
                        text = "法律声明"
                        textSize = 17f
                        textColor = 0xff333333.toInt()
                    }.lparams {
                        topMargin = dip(40)
                        // The 8dp bottom margin adds to the first term's 16dp top margin below the
                        // heading.
                        bottomMargin = dip(8)
                        gravity = Gravity.CENTER_HORIZONTAL
                    }
                    for (term in activityLegalTerms) {
                        textView {
                            text = term
                            textSize = 13f
                            textColor = 0xffa6a6a6.toInt()

                        }.lparams {
                            topMargin = dip(16)
                        }
                    }
                    bottomPadding = dip(16)
                }
                // Give every text line the same horizontal margins
                for (i in 0 until content.childCount) {
                    val child = content.getChildAt(i)
                    if (child is TextView) {
                        (child.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                            marginStart = dip(24)
                            marginEnd = dip(24)
                        }
                    }
                }
            }
        }
    }

}
