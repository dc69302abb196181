/*
 * Shows wallpapers in a RecyclerView, loading each item's link into its card with Picasso and
 * picking the row layout from MainActivity.wallpaperScreen. A tap on a card whose load has ended
 * and which holds a picture stores that drawable in the shared selectedImage, sets
 * FullscreenActivity.fullScreen to "wallpaper" and starts FullscreenActivity, which can read both
 * static values. Premium items show a lock while SharedPrefs reports no purchase, and a tap on
 * them then goes to setPurchase instead. The purchase flag is read again on every load and every
 * tap, so a purchase changes what later binds and taps do.
 */
package com.alrevex.x_raylocker.ui.wallpaper

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.alrevex.x_raylocker.R
import com.alrevex.x_raylocker.data.local.database.sharedPref.SharedPrefs
import com.alrevex.x_raylocker.ui.dashboard.MainActivity
import com.alrevex.x_raylocker.ui.themes.FullscreenActivity
import com.alrevex.x_raylocker.utils.setPurchase
import com.alrevex.x_raylocker.utils.singleClick

class WallpaperAdapter(val context : Context, private val wallpapers: List<WallpaperModel>) :
    RecyclerView.Adapter<WallpaperAdapter.ViewHolder>() {

    companion object {
        /**
         * The tapped picture reaches FullscreenActivity through this static field, not through
         * intent extras, so it must be set before the activity is started.
         */
        var selectedImage: Drawable? = null
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Either layout must contain all five ids that ViewHolder looks up, or building the holder
        // fails.
        val view = if (MainActivity.wallpaperScreen == "enable"){
            LayoutInflater.from(context).inflate(R.layout.enable_fullscreen_layout, parent, false)
        }else{
            LayoutInflater.from(context).inflate(R.layout.item_wallpaper_layout, parent, false)

        }


        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // The spinner doubles as a loading flag: the click handlers ignore taps until the load
        // ends. A failed load hides it too, and leaves no picture to open.
        holder.loadingLottie.visibility = View.VISIBLE
        val model  = wallpapers[position]
        Picasso.get().load(model.link).into(holder.imageView,
            object : Callback{
                override fun onSuccess() {

                    holder.loadingLottie.visibility = View.GONE
                    // The lock shows only for type "premium" with no purchase recorded; any other
                    // type hides it.
                    if (model.type == "premium"){
                        if (!SharedPrefs(context).isPurchased){
                            holder.lockImage.visibility = View.VISIBLE
                        }else{
                            holder.lockImage.visibility = View.GONE

                        }
                    }else{
                        holder.lockImage.visibility = View.GONE
                    }
                }

                // The lock's visibility is left unchanged here.
                override fun onError(e: Exception?) {
                    holder.loadingLottie.visibility = View.GONE
                }

            })



        holder.card.setOnClickListener {
            singleClick {
                // An unpurchased premium tap goes to setPurchase even while the picture is still
                // loading; every other case opens the picture only after loading ends.
                if (model.type == "premium"){
                    if (!SharedPrefs(context).isPurchased){
                        setPurchase(context)

                    }else{
                        if (holder.loadingLottie.visibility != View.VISIBLE){

                            // This is set even when the drawable turns out to be null and nothing
                            // is started.
                            FullscreenActivity.fullScreen = "wallpaper"
                            if (holder.imageView.drawable != null){
                                selectedImage = holder.imageView.drawable
                                val intent = Intent(context, FullscreenActivity::class.java)
                                // The activity is started from the image view's own context rather
                                // than the adapter's context.
                                holder.imageView.context.startActivity(intent)
                            }
                        }
                    }
                }else{
                    if (holder.loadingLottie.visibility != View.VISIBLE){

                        FullscreenActivity.fullScreen = "wallpaper"
                        if (holder.imageView.drawable != null){
                            selectedImage = holder.imageView.drawable
                            val intent = Intent(context, FullscreenActivity::class.java)
                            holder.imageView.context.startActivity(intent)
                        }
                    }
                }

            }
        }



    }


    override fun getItemCount(): Int {
        return wallpapers.size
    }



    /**
     * Looks up the row's views once, so each rebind reuses them instead of searching again.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val card: CardView = itemView.findViewById(R.id.cardWallpapers)
        val imageView: ImageView = itemView.findViewById(R.id.idIVImage)
        val tickImage: ImageView = itemView.findViewById(R.id.tickImage)
        val loadingLottie: LottieAnimationView = itemView.findViewById(R.id.loadingLottie)
        val lockImage: ImageView = itemView.findViewById(R.id.lockImage)
    }
}
