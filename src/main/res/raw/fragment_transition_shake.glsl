vec4 transition(vec2 uv) {
    float p = progress();
    // Both slides shake hardest half-way while they cross-fade.
    vec2 offset = vec2(sin(p * 60.0), cos(p * 50.0)) * 0.03 * (1.0 - abs(2.0 * p - 1.0));
    return mix(getFromColor(uv + offset), getToColor(uv + offset), p);
}
