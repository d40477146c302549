vec4 transition(vec2 uv) {
    float p = progress();
    // Fades out to black, then the next slide fades in.
    return p < 0.5 ? getFromColor(uv) * (1.0 - 2.0 * p) : getToColor(uv) * (2.0 * p - 1.0);
}
