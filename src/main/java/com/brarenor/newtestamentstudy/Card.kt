package com.brarenor.newtestamentstudy

/** One grid item: [imgURL] is "drawable://" followed by a drawable's id, [title] its caption. */
class Card(val imgURL: String, val title: String)
