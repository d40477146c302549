vec4 transition(vec2 uv) {
    float p = progress();
    // A cross-fade under the vintage overlay.
    return vintage(mix(getFromColor(uv), getToColor(uv), p), uv);
}
