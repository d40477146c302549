vec4 transition(vec2 uv) {
    float p = progress();
    // As circle_open, under the vintage overlay.
    return vintage(distance(uv, vec2(0.5)) < p * 0.75 ? getToColor(uv) : getFromColor(uv), uv);
}
