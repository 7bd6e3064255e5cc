package com.quatato.android.infrastructure.features.preview

/**
 * A release as the preview panel lists it.
 */
typealias PreviewRelease = ReleaseData
