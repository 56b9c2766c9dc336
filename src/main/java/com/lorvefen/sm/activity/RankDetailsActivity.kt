package com.lorvefen.sm.activity

import android.graphics.Color
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.lorvefen.sm.utils.AppState
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import adapters.DescriptionAdapter
import base.BaseActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.galbelix.makemoneysdk.model.DataHelper
import com.galbelix.makemoneysdk.model.OfferModel
import com.lorvefen.sm.R
import com.lorvefen.sm.utils.RankManager

class RankDetailsActivity : BaseActivity<Any>(), View.OnClickListener {

    var offer: OfferModel? = null

    lateinit var rankDetailsIcon: AppCompatImageView
    lateinit var rankDetailsTitle: AppCompatTextView
    lateinit var rankDetailsCenterTitle: AppCompatTextView
    lateinit var rankDetailsBtnNow: AppCompatTextView
    lateinit var rankDetailsCenterRecycler: RecyclerView

    companion object {
        const val DEFAULT_STATE: Int = 0
    }

    override fun loadData() {
        val offer = intent.getSerializableExtra("offerData") as OfferModel?
        if (offer != null) {
            this.offer = offer
            Glide.with(this).load(offer.icons).placeholder(R.drawable.rank_placeholder).centerCrop()
                .apply(
                    RequestOptions.bitmapTransform(
                        RoundedCorners(10)
                    )
                ).into(rankDetailsIcon)
            val dollar = offer.payout * RankManager.rate
            rankDetailsTitle.text = offer.offerName
            rankDetailsCenterTitle.text = getString(R.string.offer_center_title, "$dollar")
            rankDetailsBtnNow.text = getString(R.string.offer_center_intall_title, "$dollar")
            if (offer.offerDescription.isNotEmpty()) {
                val lines = offer.offerDescription.split(",")
                rankDetailsCenterRecycler.adapter = DescriptionAdapter(lines)
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.cl_button -> {
                offer?.let {
                    // ignore clicks that follow the previous one within 600 ms
                    val now = System.currentTimeMillis()
                    val click = now - AppState.lastClickTime >= 600
                    AppState.lastClickTime = now
                    if (!click) return
                    DataHelper.saveInProgressData(it)
                    RankManager.goThirdUri(this, it.trackingLink)
                }
                finish()
            }

            R.id.tv_text -> {
                finish()
            }
        }
    }

    override fun setupViews() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.decorView.systemUiVisibility =
            window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.statusBarColor = Color.TRANSPARENT
        rankDetailsIcon = findViewById<AppCompatImageView>(R.id.rankDetailsIcon)
        rankDetailsTitle = findViewById<AppCompatTextView>(R.id.rankDetailsTitle)
        rankDetailsCenterTitle = findViewById<AppCompatTextView>(R.id.rankDetailsCenterTitle)
        rankDetailsBtnNow = findViewById<AppCompatTextView>(R.id.rankDetailsBtnNow)
        rankDetailsCenterRecycler = findViewById<RecyclerView>(R.id.rankDetailsCenterRecycler)
        findViewById<AppCompatImageView>(R.id.tv_text).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.cl_button).setOnClickListener(this)
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(0, com.lorvefen.sm.R.anim.fade_down)
    }

}
