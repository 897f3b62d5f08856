package com.quavibex.vadioutil.util

import android.app.Activity
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.Log
import android.widget.ImageView

import b2.d0_2
import b2.h_2
import b2.j
import b2.y_2

import com.blankj.utilcode.util.SizeUtils
import com.quavibex.vadioutil.ext.isValidString
import com.bumptech.glide.b_2
import com.bumptech.glide.l
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.m_2

import java.io.File
import java.util.UUID

import k2.g_2

import n2.d

import s1.f_2

class GlideUtil(val mContext: Context) {

    /**
     * Only an Activity that is finishing or destroyed counts as invalid; any other Context always
     * passes. Every load below checks this first so no request starts for a dead Activity.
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
            b_2.d(mContext).j(url).h().f()
                .e(u1.l.c_3)
                .z(imageView)
        }
    }


    fun dspImageGif(id: Int, imageView: ImageView) {
        if (isValid(mContext)) {
            val requestManager = b_2.d(mContext)
            val gifRequest = l<GifDrawable>(requestManager.a, requestManager, GifDrawable::class.java, requestManager.b)
                .w(m_2.l_2)
            val loadRequest = gifRequest.B(id)
            // the resource is keyed by the app version and the current night mode
            val context = gifRequest.A
            val packageName = context.packageName
            // The key is looked up by package name and stored with putIfAbsent, so the package
            // lookup runs only until one key is stored.
            var versionKey = n2.b_2.a.get(packageName) as f_2?
            if (versionKey == null) {
                val packageInfo: PackageInfo? = try {
                    context.packageManager.getPackageInfo(context.packageName, 0)
                } catch (e: PackageManager.NameNotFoundException) {
                    Log.e("AppVersionSignature", "Cannot resolve info for" + context.packageName, e)
                    null
                }
                // Without package info a random UUID still gives a key; once stored it is reused
                // by later calls instead of drawing a new one.
                val version = if (packageInfo != null) packageInfo.versionCode.toString() else UUID.randomUUID().toString()
                val newKey = d(version)
                // putIfAbsent returns the value already present, so when two callers race both use
                // the first stored key; null means newKey itself was stored.
                versionKey = n2.b_2.a.putIfAbsent(packageName, newKey) as f_2?
                if (versionKey == null) {
                    versionKey = newKey
                }
            }
            // Only the night-mode bits of uiMode are kept, so a day/night switch changes the
            // signature and misses the cached GIF, while other uiMode bits do not.
            val nightMode = context.resources.configuration.uiMode and 0x30
            val signature = n2.a(nightMode, versionKey)
            loadRequest.w(g_2().p(signature)).
                e(u1.l.b).
                z(imageView)
        }
    }


    fun dspImageRound(url: String?, imageView: ImageView) {

        if (isValid(mContext)) {
            b_2.d(mContext).j(url).h().g().f()
                .t(j(), true)
                .e(u1.l.c_3).z(imageView)

        }
    }


    fun dspRoundColorWithString(color: String, roundSize: Float, imageView: ImageView) {
        // An empty color leaves the ImageView unchanged.
        if (TextUtils.isEmpty(color)) {
            return
        }
        // roundSize is in dp; e.g. 10 dp at density 3.0 gives 30 px. A size that rounds to 0 px
        // makes createBitmap throw.
        val pixels = SizeUtils.dp2px(roundSize)
        val output = Bitmap.createBitmap(pixels, pixels, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val paint = Paint()
        val rect = Rect(0, 0, pixels, pixels)
        val rectF = RectF(rect)
        paint.isAntiAlias = true
        // parseColor throws IllegalArgumentException for a string it can't parse; only the empty
        // case is filtered above.
        paint.color = Color.parseColor(color)
        // Clearing to transparent keeps the area outside the oval see-through; the oval fills the
        // square bitmap, giving a circle.
        canvas.drawARGB(0, 0, 0, 0)
        canvas.drawOval(rectF, paint)
        imageView.setImageBitmap(output)
    }


    fun dspVideo1Image(url: String?, imageView: ImageView) {
        if (isValid(mContext)) {

            val requestManager = b_2.d(mContext)
            // default options of this request manager: first video frame, cropped
            val options = g_2().o(d0_2.d, 0L).r(b2.l.c, h_2())
            // The options go on the manager, not on the request, so later loads made through it
            // get them too; the lock keeps this update from interleaving with other code locked on
            // the same manager.
            synchronized(requestManager) {
                requestManager.m(options)
            }
            requestManager
                .j(url)
                .h()
                .f()
                .e(u1.l.c_3)
                .z(imageView)
        }

    }

    fun dspVideo1ImageCorner(url: String?, imageView: ImageView, mCornerRadius: Int) {
        if (isValid(mContext)) {
            val requestManager = b_2.d(mContext)
            // default options of this request manager: first video frame, cropped
            val options = g_2().o(d0_2.d, 0L).r(b2.l.c, h_2())
            synchronized(requestManager) {
                requestManager.m(options)
            }
            requestManager
                .j(url)
                .h()
                .f()
                .e(u1.l.c_3)
                .t(y_2(mCornerRadius), true)
                .z(imageView)
        }

    }

    fun dspVideo1ImageNoCache(url: String?, imageView: ImageView) {

        if (isValid(mContext)) {

            val requestManager = b_2.d(mContext)
            // default options of this request manager: first video frame, cropped
            val options = g_2().o(d0_2.d, 0L).r(b2.l.c, h_2())
            synchronized(requestManager) {
                requestManager.m(options)
            }
            requestManager
                .j(url)
                .h()
                .f()
                .q()
                .e(u1.l.a_4)
                .z(imageView)
        }

    }

    fun dsplocalImagePath(mPath: String?, imageView: ImageView) {
        if (isValid(mContext)) {
            // Paths failing isValidString are skipped and the view is left as it is.
            if (mPath.isValidString()) {
                // The manager comes from the view's context, while the validity check above uses
                // mContext.
                val requestManager = b_2.d(imageView.context)
                val file = File(mPath)
                l<Drawable>(requestManager.a, requestManager, Drawable::class.java, requestManager.b).B(file).h().f()
                    .e(u1.l.a_4).z(imageView)
            }
        }
    }

}
