package ej.easyjoy.easymirror.user

import ej.easyjoy.easymirror.vo.ThirdSignInResult

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import kotlin.jvm.internal.Ref

internal class ToSignInQQHandler(val activity: UserSignInActivity,
                                 val authParam: Any?,
                                 val isForce: Int
) {
    suspend fun run() {
        val thirdSignInResult: Ref.ObjectRef<ThirdSignInResult?> = Ref.ObjectRef()
        // The activity's result is cast here. A non-null value of another type throws before the
        // switch to the main thread.
        thirdSignInResult.element = activity.getQQThirdSignInStateResult(authParam, isForce) as ThirdSignInResult?
        withContext(Dispatchers.Main) {
            ToSignInQQResultHandler(this@ToSignInQQHandler, thirdSignInResult).run()
        }
    }
}
