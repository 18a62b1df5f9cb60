package util

import android.graphics.Color
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.graphics.ColorUtils
import com.dorlano.huantubiao.databinding.ActivityCustomComponentsBinding
import com.dorlano.huantubiao.widget.WidgetSelectedOne

/**
 * Wires the editor controls of CustomComponentsActivity to the current config: copy text, preset
 * text and background colours, a free text colour with alpha from the colour picker, background
 * alpha, background image (album or beautification gallery) and up to three portraits.
 * Every change goes out through updateConfig; getConfig always returns the activity's latest.
 */
class EditorManager(
    private val activity: AppCompatActivity,
    private val binding: ActivityCustomComponentsBinding,
    private val getConfig: () -> WidgetSelectedOne.ComponentConfig,
    private val updateConfig: (WidgetSelectedOne.ComponentConfig) -> Unit,
    private val pickImageLauncher: ActivityResultLauncher<Array<String>>,
    private val pickMultipleImagesLauncher: ActivityResultLauncher<Array<String>>,
    private val showColorPicker: (Int, (Int) -> Unit) -> Unit,
    private val showBeautificationGallery: () -> Unit,
    private val onSaveClick: () -> Unit,
    private val onAddClick: () -> Unit
) {
    private val textColorCards: List<Pair<CardView, Int>> = listOf(
        binding.cardViewFirst to Color.WHITE,
        binding.cardViewSecond to Color.BLACK,
        binding.cardViewThird to Color.parseColor("#F44336"),
        binding.cardViewFourth to Color.parseColor("#FF9800"),
        binding.cardViewFifth to Color.parseColor("#FFEB3B"),
        binding.cardViewSixth to Color.parseColor("#4CAF50"),
        binding.cardViewSeventh to Color.parseColor("#2196F3"),
        binding.cardViewEighth to Color.parseColor("#9C27B0")
    )
    private val backgroundColorCards: List<Pair<CardView, Int>> = listOf(
        binding.cardViewNinth to Color.WHITE,
        binding.cardViewTenth to Color.BLACK,
        binding.cardViewEleventh to Color.parseColor("#F44336"),
        binding.cardViewTwelfth to Color.parseColor("#FF9800"),
        binding.cardViewThirteenth to Color.parseColor("#FFEB3B"),
        binding.cardViewFourteenth to Color.parseColor("#4CAF50"),
        binding.cardViewFifteenth to Color.parseColor("#2196F3")
    )
    private val portraitViews: List<ImageView> =
        listOf(binding.imageViewThird, binding.imageViewFourth, binding.imageViewFifth)

    /** Set while bindConfig writes the controls, so their listeners do not echo the config back. */
    private var bindingInProgress = false

    init {
        textColorCards.forEach { (card, color) ->
            card.setCardBackgroundColor(color)
            card.setOnClickListener { updateConfig(getConfig().copy(textColor = color)) }
        }
        backgroundColorCards.forEach { (card, color) ->
            card.setCardBackgroundColor(color)
            card.setOnClickListener { updateConfig(getConfig().copy(backgroundColor = color)) }
        }
        // Each label takes white or #222222, whichever contrasts more with its swatch.
        (textColorCards + backgroundColorCards).forEach { (card, color) ->
            (card.getChildAt(0) as TextView).setTextColor(if (ColorUtils.calculateLuminance(color) < 0.21) Color.WHITE else Color.parseColor("#222222"))
        }
        // The picker reports ARGB: the RGB part becomes the text colour, the alpha its percentage.
        binding.linearLayoutFifth.setOnClickListener {
            val config = getConfig()
            showColorPicker(WidgetSelectedOne.withAlpha(config.textColor, config.textAlpha)) { color ->
                updateConfig(
                    getConfig().copy(
                        textColor = color or 0xFF000000.toInt(),
                        textAlpha = Color.alpha(color) * 100 / 255
                    )
                )
            }
        }
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (!bindingInProgress) updateConfig(getConfig().copy(copyText = s?.toString().orEmpty()))
            }
        })
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) updateConfig(getConfig().copy(backgroundAlpha = progress))
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        binding.cardViewSixteenth.setOnClickListener { pickImageLauncher.launch(arrayOf("image/*")) }
        binding.linearLayoutSixth.setOnClickListener { showBeautificationGallery() }
        portraitViews.forEach { view ->
            view.setOnClickListener { pickMultipleImagesLauncher.launch(arrayOf("image/*")) }
        }
        binding.buttonFirst.setOnClickListener { onSaveClick() }
        binding.buttonSecond.setOnClickListener { onAddClick() }
    }

    /** Writes the current config into the controls. */
    fun bindConfig() {
        val config = getConfig()
        bindingInProgress = true
        binding.editText.setText(config.copyText)
        bindingInProgress = false
        binding.seekBar.progress = config.backgroundAlpha
        refreshPortraitImages()
    }

    /** Portrait slots exist only in the portrait list layout, so only that type shows them. */
    fun updateVisibility() {
        val portraits = if (getConfig().componentType == WidgetSelectedOne.TYPE_PORTRAIT_LIST) View.VISIBLE else View.GONE
        binding.textViewSixth.visibility = portraits
        binding.linearLayoutFourth.visibility = portraits
    }

    /** Shows the chosen background image and portraits; empty slots keep the add icon. */
    fun refreshPortraitImages() {
        val config = getConfig()
        val background = config.backgroundImageUri
        if (background.isNullOrBlank()) {
            binding.imageViewSecond.setImageResource(android.R.drawable.ic_menu_gallery)
        } else {
            binding.imageViewSecond.setImageURI(Uri.parse(background))
        }
        portraitViews.forEachIndexed { index, view ->
            val uri = config.portraitImageUris.getOrNull(index)
            if (uri.isNullOrBlank()) view.setImageResource(android.R.drawable.ic_menu_add)
            else view.setImageURI(Uri.parse(uri))
        }
    }
}
