/*
 * Loads images and video frames into ImageViews through Glide, and skips every Glide request when
 * isValid reports that mContext is an Activity that is finishing or destroyed. The load methods
 * differ mainly in caching. Network and URL loads use disk strategy ALL, GIF resources use
 * RESOURCE, and local files and the no-cache video variant use NONE. The video methods decode the
 * frame at time 0 and center-crop it. dspRoundColorWithString does not use Glide: it draws a
 * filled circle bitmap itself and sets it on the view straight away.
 */
package com.quavibex.vadioutil.util

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextUtils
import android.widget.ImageView

import com.blankj.utilcode.util.SizeUtils
import com.quavibex.vadioutil.ext.isValidString
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

import java.io.File

class GlideUtil(val mContext: Context) {

    /**
     * Returns false only for an Activity that is finishing or destroyed. Any other Context, such
     * as an Application context, always passes.
     */
    fun isValid(context: Context): Boolean {
        var context: Context? = context
        if (context is Activity) {
            val activity = context as Activity?
            if (activity!!.isFinishing || activity.isDestroyed)
                return false
        }
        return true
    }

    fun dspImage(url: String?, imageView: ImageView) {

        if (isValid(mContext)) {
            Glide.with(mContext).load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView)
        }
    }


    /**
     * id goes to load(Int), so it is treated as a resource id. RESOURCE caches only the decoded
     * result, not the source data.
     */
    fun dspImageGif(id: Int, imageView: ImageView) {
        if (isValid(mContext)) {
            Glide.with(mContext).asGif().load(id)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(imageView)
        }
    }


    /**
     * CircleCrop crops the image to a circle inside the view's bounds, and both source and result
     * are disk-cached.
     */
    fun dspImageRound(url: String?, imageView: ImageView) {

        if (isValid(mContext)) {
            Glide.with(mContext).load(url)
                .transform(CircleCrop())
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView)

        }
    }


    /**
     * Draws a colored circle with no Glide request and no isValid check. An empty color returns
     * early and leaves the view unchanged.
     */
    fun dspRoundColorWithString(color: String, roundSize: Float, imageView: ImageView) {
        if (TextUtils.isEmpty(color)) {
            return
        }
        // roundSize is in dp and becomes both the width and the height in pixels. For example,
        // 20dp on a density-2 screen gives a 40x40 bitmap.
        val pixels = SizeUtils.dp2px(roundSize)
        val output = Bitmap.createBitmap(pixels, pixels, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val paint = Paint()
        val rect = Rect(0, 0, pixels, pixels)
        val rectF = RectF(rect)
        paint.isAntiAlias = true
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException for any other string, and this method does not catch it.
        paint.color = Color.parseColor(color)
        canvas.drawARGB(0, 0, 0, 0)
        // The oval fills the square bitmap, so it is a circle. The pixels outside it stay
        // transparent.
        canvas.drawOval(rectF, paint)
        imageView.setImageBitmap(output)
    }


    fun dspVideo1Image(url: String?, imageView: ImageView) {
        if (isValid(mContext)) {

            val requestManager = Glide.with(mContext)
            // options of this request: first video frame, cropped
            val options = RequestOptions().frame(0L).centerCrop()
            // The options go on this request only, so later loads made through the manager
            // keep their own defaults.
            requestManager
                .load(url)
                .apply(options)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView)
        }

    }

    /**
     * mCornerRadius goes straight to RoundedCorners as a pixel radius, not a dp value.
     */
    fun dspVideo1ImageCorner(url: String?, imageView: ImageView, mCornerRadius: Int) {
        if (isValid(mContext)) {
            val requestManager = Glide.with(mContext)
            // options of this request: first video frame, cropped
            val options = RequestOptions().frame(0L).centerCrop()
            requestManager
                .load(url)
                .apply(options)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(RoundedCorners(mCornerRadius))
                .into(imageView)
        }

    }

    /**
     * Skips both memory and disk caching, so the frame is decoded again on every call.
     */
    fun dspVideo1ImageNoCache(url: String?, imageView: ImageView) {

        if (isValid(mContext)) {

            val requestManager = Glide.with(mContext)
            // options of this request: first video frame, cropped
            val options = RequestOptions().frame(0L).centerCrop()
            requestManager
                .load(url)
                .apply(options)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView)
        }

    }

    /**
     * The validity check uses mContext, but the request is bound to imageView.context. A null or
     * invalid path loads nothing and leaves the view as it was.
     */
    fun dsplocalImagePath(mPath: String?, imageView: ImageView) {
        if (isValid(mContext)) {
            if (mPath.isValidString()) {
                val requestManager = Glide.with(imageView.context)
                val file = File(mPath)
                requestManager.asDrawable().load(file)
                    .diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView)
            }
        }
    }

}
