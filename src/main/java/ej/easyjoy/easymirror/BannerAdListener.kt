/*
 * Extends AdListener with empty handlers, so banner ad errors, shows, closes and clicks are all
 * ignored.
 */
package ej.easyjoy.easymirror

import ej.easyjoy.common.newAd.AdListener

class BannerAdListener constructor() : AdListener() {

    override fun adError(error: String) {

    }

    override fun adShow() {

    }

    override fun adClose() {

    }

    override fun adClick() {

    }

}
