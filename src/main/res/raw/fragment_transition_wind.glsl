vec4 transition(vec2 uv) {
    float p = progress();
    // Streaks blow the next slide in from the left, each row at its own pace.
    float edge = uv.x * 0.8 + random(vec2(0.0, uv.y)) * 0.2;
    return mix(getFromColor(uv), getToColor(uv), smoothstep(edge - 0.05, edge + 0.05, p * 1.1));
}
