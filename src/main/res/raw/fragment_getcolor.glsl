// The slide fitted into the view: scale is its share of the width and height, zoom enlarges it,
// flip mirrors it; the rest of the view is its blurred copy or the background colour.
vec4 slideColor(sampler2D image, sampler2D blur, vec2 uv, vec2 scale, float zoom, vec2 flip,
        int useBlur, vec4 background) {
    vec2 p = mix(uv, 1.0 - uv, flip);
    vec2 q = (p - 0.5) / (scale * zoom) + 0.5;
    if (q.x < 0.0 || q.x > 1.0 || q.y < 0.0 || q.y > 1.0) {
        return useBlur == 1 ? texture2D(blur, uv) : background;
    }
    return texture2D(image, q);
}

vec4 getFromColor(vec2 uv) {
    vec4 color = slideColor(u_textureFrom, u_textureBlurFrom, uv, vec2(u_ScaleXFrom, u_ScaleYFrom),
            u_ScaleFrom, vec2(u_FlipFrom, u_FlipVerticalFrom), u_BlurFrom, u_BackgroundFrom);
    return filterFrom(color, u_textureFilterFrom, uv);
}

vec4 getToColor(vec2 uv) {
    vec4 color = slideColor(u_textureTo, u_textureBlurTo, uv, vec2(u_ScaleXTo, u_ScaleYTo),
            u_ScaleTo, vec2(u_FlipTo, u_FlipVerticalTo), u_BlurTo, u_BackgroundTo);
    return filterTo(color, u_textureFilterTo, uv);
}

// The vintage theme's overlay, laid over a colour.
vec4 vintage(vec4 color, vec2 uv) {
    vec4 sepia = vec4(vec3(1.07, 0.74, 0.43) * luminance(color), color.a);
    return mix(sepia, sepia * texture2D(u_textureFilterForThemeVintage, uv), 0.5);
}
