SHELL := /bin/bash
R := src/main/java/com/jalriro/smashyrocket/R.java
PAIRS = grep -o '[A-Za-z_]*=0x[0-9a-f]*' $(1) | sort

all:
	mkdir -p build/gen build/classes
	aapt package -f -M src/main/AndroidManifest.xml -S src/main/res -I /usr/share/android-framework-res/framework-res.apk \
	    -F build/app.ap_ -m -J build/gen
	javac -d build/classes $(R)

test: all
	@pass=0; fail=0; \
	if diff <($(call PAIRS,build/gen/com/jalriro/smashyrocket/R.java)) <($(call PAIRS,$(R))); then pass=$$((pass+1)); \
	else echo "FAIL: aapt's ids differ from R.java"; fail=$$((fail+1)); fi; \
	b=$$(aapt dump badging build/app.ap_); \
	if grep -q "^application-label:'Program'" <<<"$$b" && grep -q "^application-icon-[0-9]*:'res/drawable/app_icon.png'" <<<"$$b"; \
	then pass=$$((pass+1)); else echo "FAIL: no label from app_name or icon from app_icon"; fail=$$((fail+1)); fi; \
	echo "$$pass passed, $$fail failed"; [ $$fail -eq 0 ]

.PHONY: all test
