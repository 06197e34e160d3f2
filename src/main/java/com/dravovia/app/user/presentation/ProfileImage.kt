/*
 * Loads a profile photo from a URL with Coil and draws it as a circular, center-cropped image that
 * crossfades in, with light and dark previews of its plain and skeleton forms.
 */
package com.dravovia.app.user.presentation

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.PreviewLightDark
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.dravovia.app.R
import com.dravovia.app.common.presentation.compose.skeleton
import com.dravovia.app.core.presentation.theme.DravoviaTheme

/**
 * The same drawable is set as both placeholder and error image, so the avatar shows one icon
 * before a photo loads and in place of one that fails; clip comes before skeleton, so whatever
 * skeleton draws is confined to the circle.
 */
@Composable
fun ProfileImage(
    imageUrl: String?,
    modifier: Modifier = Modifier,
    showSkeleton: Boolean = false
) = AsyncImage(
    model = ImageRequest.Builder(LocalContext.current)
        .data(imageUrl)
        .crossfade(true)
        .error(R.drawable.vector_ic_profile_placeholder)
        .placeholder(R.drawable.vector_ic_profile_placeholder)
        .build(),
    contentDescription = null,
    modifier = modifier
        .clip(CircleShape)
        .skeleton(showSkeleton),
    contentScale = ContentScale.Crop
)

@PreviewLightDark
@Composable
fun ProfileImagePreview() {
    DravoviaTheme {
        ProfileImage(imageUrl = "https://images.example/profile.jpg")
    }
}

@PreviewLightDark
@Composable
fun ProfileImageSkeletonPreview() {
    DravoviaTheme {
        ProfileImage(
            imageUrl = "https://images.example/profile.jpg",
            showSkeleton = true,
        )
    }
}
