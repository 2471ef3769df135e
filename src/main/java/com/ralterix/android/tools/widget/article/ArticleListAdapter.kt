/*
 * A RecyclerView adapter over a mutable list of Article that the caller passes in. The holder
 * looks up its four views once, and binding copies title, content and date and hands the picture
 * to Glide. The list is held by reference, so getDataList lets callers change it, after which they
 * must notify the adapter themselves.
 */
package com.ralterix.android.tools.widget.article

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralterix.android.tools.network.model.Article
import com.ralterix.android.tools.widget.R

/** The articles of a page: picture (loaded for [fragment]), title, the start of the text and the date. */
class ArticleListAdapter(
    private val context: Context,
    private val articles: MutableList<Article>,
    private val fragment: Fragment,
) : RecyclerView.Adapter<ArticleListAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.article_image)
        val title: TextView = view.findViewById(R.id.article_title)
        val content: TextView = view.findViewById(R.id.article_content)
        val date: TextView = view.findViewById(R.id.article_date)
    }

    fun getDataList(): MutableList<Article> = articles

    override fun getItemCount(): Int = articles.size

    /**
     * Inflated with the parent but not attached, since RecyclerView adds the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(context).inflate(R.layout.article_list_item, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val article = articles[position]
        holder.title.text = article.title
        holder.content.text = article.content
        holder.date.text = article.date
        // Glide tied to the fragment stops loads with its lifecycle. Loading into a recycled
        // ImageView replaces any earlier request for that view.
        Glide.with(fragment).load(article.img).into(holder.image)
    }
}
