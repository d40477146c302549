vec4 transition(vec2 uv) {
    float p = progress();
    // Wavy lines float over the cross-fade.
    float wave = sin(uv.y * 20.0 + p * 10.0) * 0.03 * (1.0 - abs(2.0 * p - 1.0));
    return mix(getFromColor(uv + vec2(wave, 0.0)), getToColor(uv + vec2(wave, 0.0)), p);
}
