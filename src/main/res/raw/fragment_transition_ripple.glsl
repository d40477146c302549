vec4 transition(vec2 uv) {
    float p = progress();
    // Circular ripples run over both slides as they cross-fade.
    vec2 dir = uv - 0.5;
    float wave = sin(length(dir) * 30.0 - p * 20.0) * 0.03 * (1.0 - p);
    return mix(getFromColor(uv + dir * wave), getToColor(uv + dir * wave), p);
}
