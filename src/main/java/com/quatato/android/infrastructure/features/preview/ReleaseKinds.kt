package com.quatato.android.infrastructure.features.preview

// The kinds of release the preview panel lists.

internal fun isInTheWorks(release: ReleaseData): Boolean = release.releaseType == ReleaseTypeMapper.IN_THE_WORKS

internal fun ReleaseData.isLaunchpad(): Boolean = releaseType == ReleaseTypeMapper.LAUNCHPAD

internal fun ReleaseData.isLive(): Boolean = releaseType == ReleaseTypeMapper.LIVE

/** The design-time service's release is what the panel shows. */
internal fun ReleaseData.toPreviewRelease(): PreviewRelease = this
