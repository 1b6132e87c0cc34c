/*
 * Reuses the shared header-binding base class for this publisher page's generated layout binding.
 */
package com.torleren.ui.publisher.news

import publisher.BaseHeaderBinder
import com.torleren.component_list.databinding.ActivityPublisherNewBinding

class PublisherHeaderBinder(binding: ActivityPublisherNewBinding) : BaseHeaderBinder(binding)
