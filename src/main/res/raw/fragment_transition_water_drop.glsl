vec4 transition(vec2 uv) {
    float p = progress();
    // A drop falls in the middle; its ring spreads the next slide outwards.
    float d = distance(uv, vec2(0.5));
    if (d < p * 0.75) return getToColor(uv);
    vec2 wave = (uv - 0.5) * sin(d * 40.0 - p * 30.0) * 0.02 * (1.0 - p);
    return getFromColor(uv + wave);
}
