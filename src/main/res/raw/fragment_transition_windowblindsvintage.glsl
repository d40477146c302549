vec4 transition(vec2 uv) {
    float p = progress();
    // Blinds open from the top of each slat, under the vintage overlay.
    return vintage(fract(uv.y * 10.0) < p ? getToColor(uv) : getFromColor(uv), uv);
}
