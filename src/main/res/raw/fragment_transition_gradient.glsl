vec4 transition(vec2 uv) {
    float p = progress();
    // The transition image decides where the next slide appears first: dark parts first.
    float threshold = texture2D(u_textureTransition, uv).r;
    return mix(getFromColor(uv), getToColor(uv), smoothstep(threshold - 0.1, threshold + 0.1, p * 1.2 - 0.1));
}
