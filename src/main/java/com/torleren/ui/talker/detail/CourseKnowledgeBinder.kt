/*
 * Supplies CourseItemBinder with one view from the ItemCourseListKnowledgeBinding layout for each
 * slot it asks for: cover, chapter, name, old price, subscriber count, price and title. The class
 * stays abstract, and TalkerDetailAdapter subclasses it anonymously to send clicks to
 * onCourseClick.
 */
package com.torleren.ui.talker.detail

import android.widget.ImageView
import android.widget.TextView
import com.torleren.bean.talker.TalkerDetailSectionBean
import com.torleren.binder.CourseItemBinder
import com.torleren.component_list.databinding.ItemCourseListKnowledgeBinding

/**
 * The parent constructor receives ItemCourseListKnowledgeBinding::inflate, so every row this
 * binder draws uses that layout.
 */
abstract class CourseKnowledgeBinder : CourseItemBinder<TalkerDetailSectionBean, ItemCourseListKnowledgeBinding>(ItemCourseListKnowledgeBinding::inflate) {

    override fun coverView(binding: ItemCourseListKnowledgeBinding): ImageView = binding.ivCover

    override fun chapterView(binding: ItemCourseListKnowledgeBinding): TextView = binding.tvChapter

    override fun nameView(binding: ItemCourseListKnowledgeBinding): TextView = binding.tvName

    //原价
    override fun oldPriceView(binding: ItemCourseListKnowledgeBinding): TextView = binding.tvOldPrice

    //订阅人数
    override fun peopleNumberView(binding: ItemCourseListKnowledgeBinding): TextView = binding.tvPeopleNumber

    //课程价格
    override fun priceView(binding: ItemCourseListKnowledgeBinding): TextView = binding.tvPrice

    //课程名称
    override fun titleView(binding: ItemCourseListKnowledgeBinding): TextView = binding.tvTitle
}
