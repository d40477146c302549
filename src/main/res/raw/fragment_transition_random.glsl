vec4 transition(vec2 uv) {
    float p = progress();
    // Each pixel switches at a random moment.
    return random(uv) < p ? getToColor(uv) : getFromColor(uv);
}
