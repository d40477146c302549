vec4 transition(vec2 uv) {
    float p = progress();
    // A plain cross-fade.
    return mix(getFromColor(uv), getToColor(uv), p);
}
