vec4 transition(vec2 uv) {
    float p = progress();
    // The next slide is wiped in from the top edge down.
    return uv.y < p ? getToColor(uv) : getFromColor(uv);
}
