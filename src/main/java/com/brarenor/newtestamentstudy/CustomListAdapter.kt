/*
 * Turns each Card into a grid cell: it reuses or inflates the item layout, sets the title, and
 * reads a drawable id out of the image URL.
 */
package com.brarenor.newtestamentstudy

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView

/** Shows each [Card] of a grid in the given item layout: its image and its title. */
class CustomListAdapter(context: Context, private val resource: Int, objects: List<Card>) :
    ArrayAdapter<Card>(context, resource, objects) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled cell keeps nothing from its old card, because both of its views are set again
        // on every call.
        val view = convertView ?: LayoutInflater.from(context).inflate(resource, parent, false)
        val card = getItem(position)!!
        view.findViewById<TextView>(R.id.cardTitle).text = card.title
        view.findViewById<ImageView>(R.id.cardImage)
            .setImageResource(card.imgURL.removePrefix("drawable://").toInt())
        return view
    }
}
