package com.dalnetec.ts.app.ui.payment.epoxy_helpers
