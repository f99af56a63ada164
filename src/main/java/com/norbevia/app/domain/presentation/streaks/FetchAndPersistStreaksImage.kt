package com.norbevia.app.domain.presentation.streaks

import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.logic.image.DownloadedImage
import com.norbevia.app.domain.structure.request.ShareMemberStreakRequest
import io.reactivex.Observable
import java.net.URL

class FetchAndPersistStreaksImage(private val getMemberStreaksOperation: Operation<ShareMemberStreakRequest, URL>,
                                  private val imageDownloader: Operation<URL, DownloadedImage>)
    : Operation<ShareMemberStreakRequest, DownloadedImage> {

    override fun invoke(input: ShareMemberStreakRequest): Observable<DownloadedImage> {
        return Observable.create { emitter ->
            getMemberStreaksOperation.invoke(ShareMemberStreakRequest(input.userID)).map {
                // Each URL is downloaded and every image is emitted; the emitter is never
                // completed, and an error of the lookup or of a download is forwarded to it.
                imageDownloader.invoke(it).map { image ->
                    emitter.onNext(image)
                }.subscribe({}, emitter::onError)
            }.subscribe({}, emitter::onError)
        }
    }
}
