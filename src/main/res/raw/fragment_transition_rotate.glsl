vec4 transition(vec2 uv) {
    float p = progress();
    // The slide spins once about the middle as the next fades in.
    float angle = p * 6.2831853;
    vec2 centered = uv - 0.5;
    vec2 turned = vec2(centered.x * cos(angle) - centered.y * sin(angle), centered.x * sin(angle) + centered.y * cos(angle)) + 0.5;
    return mix(getFromColor(turned), getToColor(uv), p);
}
