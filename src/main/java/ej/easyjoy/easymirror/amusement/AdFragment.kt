/*
 * Fills this fragment's view with ads once the view exists. It inflates its layout through view
 * binding, then asks the shared AdManager to fill three LinearLayout containers, two with native
 * ads and one with a banner. Each request passes the host activity, a container found in the
 * inflated view, a string key and a listener.
 */
package ej.easyjoy.easymirror.amusement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.fragment.app.Fragment

import ej.easyjoy.common.newAd.AdListener
import ej.easyjoy.common.newAd.AdManager
import ej.easyjoy.easymirror.R
import ej.easyjoy.easymirror.databinding.FragmentAdBinding

class AdFragment : Fragment() {
    /**
     * Assigned in onCreateView; reading it earlier throws, since it is lateinit.
     */
    lateinit var binding: FragmentAdBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // False leaves attaching to the fragment framework, which adds the returned root to
        // container itself.
        binding = FragmentAdBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireView works here because onViewCreated runs only after onCreateView has returned a
        // view; called earlier, it throws IllegalStateException.
        AdManager.instance.showNativeAd(
            requireActivity(), requireView().findViewById<LinearLayout>(R.id.ad_container_1), "NATIVE_AD_ID_1",
            object : AdListener() {
                override fun adShow() {
                }

                override fun adClose() {
                }

                override fun adClick() {
                }

                override fun adError(error: String) {
                }
            })

        AdManager.instance.showNativeAd(
            requireActivity(), requireView().findViewById<LinearLayout>(R.id.ad_container_2), "NATIVE_AD_ID_2",
            object : AdListener() {
                override fun adShow() {
                }

                override fun adClose() {
                }

                override fun adClick() {
                }

                override fun adError(error: String) {
                }
            })


        // Same call shape as the native requests, but through showBannerAd with its own key.
        AdManager.instance.showBannerAd(
            requireActivity(), requireView().findViewById<LinearLayout>(R.id.ad_container_4), "BANNER_AD_ID",
            object : AdListener() {
                override fun adShow() {
                }

                override fun adClose() {
                }

                override fun adClick() {
                }

                override fun adError(error: String) {
                }
            })
    }
}
