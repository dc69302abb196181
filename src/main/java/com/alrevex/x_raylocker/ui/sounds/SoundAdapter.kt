/*
 * Lists sounds and plays each one's audio resource through one shared MediaPlayer. A row tap calls
 * toggleSound, which either pauses the player or calls playSound; playSound stops and releases any
 * earlier player before creating a new one. The tap then records the row as selected and redraws
 * the whole list. Binding reads currentPlayingPosition and isSoundPlaying to pick each row's icon
 * and reads selectedSoundPosition to pick its border. For the playing row it also calls
 * SoundActivity's static colorListener and sets its selectedPosition.
 */
package com.alrevex.x_raylocker.ui.sounds

import android.content.Context
import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.alrevex.x_raylocker.R
import com.alrevex.x_raylocker.data.local.database.sharedPref.SharedPrefs

class SoundAdapter(
    val context: Context,
    private val sounds: List<SoundDataModel>,
    var selectedSoundPosition: Int
) :
    RecyclerView.Adapter<SoundAdapter.SoundViewHolder>() {

    /**
     * At most one player exists at a time; it is null before the first play and after stopSound.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Index of the row whose sound was last started, or -1 for none; pausing keeps it and
     * completion resets it to -1.
     */
    private var currentPlayingPosition = -1
    private var isSoundPlaying = false
    private var selectedItemPosition: Int = -1

    inner class SoundViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val soundIcon: ImageView = itemView.findViewById(R.id.sound_icon)
        val soundName: TextView = itemView.findViewById(R.id.sound_name)
        val playPauseIcon: ImageView = itemView.findViewById(R.id.play_pause_icon)
        val context: Context = itemView.context

        init {
            itemView.setOnClickListener {
                val position = adapterPosition
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SoundViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_sound_layout, parent, false)
        return SoundViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: SoundViewHolder, position: Int) {
        val currentItem = sounds[position]
        holder.soundName.text = currentItem.soundName
        holder.playPauseIcon.setImageResource(currentItem.playPauseIcon)

        if(position==SharedPrefs(context).soundNo){
            holder.itemView.setBackgroundResource(R.drawable.border_bg)
        }

        // Only a row that is both current and still playing gets play_sound_icon, so a paused
        // current row falls to the else branch.
        if (position == currentPlayingPosition && isSoundPlaying) {
            SoundActivity.colorListener?.invoke()
            holder.playPauseIcon.setImageResource(R.drawable.play_sound_icon)
            // SoundActivity's static position is updated only when the playing row is bound.
            SoundActivity.selectedPosition = position
        } else {
            holder.playPauseIcon.setImageResource(R.drawable.pause_sound_icon)
        }

        // Both branches set the background, so a recycled row never keeps a border from an earlier
        // binding.
        if (position == selectedSoundPosition) {
            holder.itemView.setBackgroundResource(R.drawable.border_bg)
        } else {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(holder.itemView.context, R.color.grey_dark))
        }


        // Handle click on the sound item
        holder.itemView.setOnClickListener {
            val context = holder.itemView.context
            // toggleSound runs before the selection changes and checks the playing state. For
            // example, tapping row 2 while row 2 is playing pauses it.
            toggleSound(position,context)
            setSelectedItemPosition(position)
            selectedSoundPosition = position
                // Redraws every row, so the old and new selected rows both lose or gain the
                // border.
                notifyDataSetChanged()
        }
    }

    override fun getItemCount() = sounds.size

    private fun setSelectedItemPosition(position: Int) {
        val previousPosition = selectedItemPosition
        selectedItemPosition = position
        notifyItemChanged(previousPosition)
        notifyItemChanged(selectedItemPosition)
    }

    private fun playSound(position: Int,context: Context) {
        // A paused player for any row is released here, so its progress is lost and the new sound
        // starts from the beginning.
        stopSound()
         mediaPlayer = MediaPlayer.create(context, sounds[position].soundResource)
        // When playback ends on its own, the row goes back to the pause icon and no row counts as
        // playing.
        mediaPlayer?.setOnCompletionListener {
            isSoundPlaying = false
            currentPlayingPosition = -1
            notifyDataSetChanged()
        }
        mediaPlayer?.start()
        // The flags are set after start(), and the full redraw then shows the play icon on this
        // row.
        isSoundPlaying = true
        currentPlayingPosition = position // Update the clicked position
        notifyDataSetChanged()
    }

    private fun toggleSound(position: Int,context: Context) {
        // Tapping the row that is playing pauses it; any other row, or the paused one, starts a
        // new player from the beginning.
        if (position == currentPlayingPosition && isSoundPlaying) {
            pauseSound()
        } else {
            playSound(position,context)
        }
    }

     /**
      * Pausing keeps currentPlayingPosition; the next tap on the same row plays it again.
      */
     fun pauseSound() {
        mediaPlayer?.pause()
        isSoundPlaying = false
        notifyDataSetChanged()
    }

     /**
      * Does nothing when no player exists. Afterwards pauseSound has no player to act on until
      * playSound creates a new one.
      */
     fun stopSound() {
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null
    }


}
